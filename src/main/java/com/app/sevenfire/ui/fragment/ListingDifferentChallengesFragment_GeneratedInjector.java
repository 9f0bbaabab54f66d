package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ListingDifferentChallengesFragment
 * instance passed in.
 */
public interface ListingDifferentChallengesFragment_GeneratedInjector {
  void injectListingDifferentChallengesFragment(
      ListingDifferentChallengesFragment listingDifferentChallengesFragment);
}
