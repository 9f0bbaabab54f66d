package com.app.sevenfire.di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.sevenfire.network.APIService
import com.app.sevenfire.network.ApiServiceImpl_Factory
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.repository.MainRepository_Factory
import com.app.sevenfire.utils.Preferences
import com.app.sevenfire.viewmodel.*
import javax.inject.Provider

/**
 * The application's dependency graph, written by hand where Hilt's annotation processor would
 * generate it: AppModule's singletons, a MainRepository provider, and each view model's key
 * (its committed KeyModule) mapped to its committed factory. [viewModelFactory] serves
 * `by viewModels()` in the entry-point screens; classes not in the map keep the default factory.
 */
class AppGraph private constructor(val app: Application) {

    val apiService: APIService by lazy {
        AppModule.providesApiService(AppModule.providesUrl(), AppModule.provideNetworkInterceptors(app))
    }

    val preferences: Preferences by lazy { AppModule.providePreferences(app) }

    private val repository = Provider<MainRepository> {
        MainRepository_Factory.newInstance(ApiServiceImpl_Factory.newInstance(apiService))
    }

    private val viewModels: Map<String, Provider<out ViewModel>> = mapOf(
        AddPrayerViewModel_HiltModules.KeyModule.provide() to AddPrayerViewModel_Factory.create(repository),
        ChallengeDetailsViewModel_HiltModules.KeyModule.provide() to ChallengeDetailsViewModel_Factory.create(repository),
        ChallengeHistoryListViewModel_HiltModules.KeyModule.provide() to ChallengeHistoryListViewModel_Factory.create(repository),
        DashboardListViewModel_HiltModules.KeyModule.provide() to DashboardListViewModel_Factory.create(repository),
        ListingDifferentChallengesViewModel_HiltModules.KeyModule.provide() to ListingDifferentChallengesViewModel_Factory.create(repository),
        LogoutViewModel_HiltModules.KeyModule.provide() to LogoutViewModel_Factory.create(repository),
        MemberListViewModel_HiltModules.KeyModule.provide() to MemberListViewModel_Factory.create(repository),
        NotificationListViewModel_HiltModules.KeyModule.provide() to NotificationListViewModel_Factory.create(repository),
        SignupViewModel_HiltModules.KeyModule.provide() to SignupViewModel_Factory.create(repository),
        EditProfileViewModel_HiltModules.KeyModule.provide() to Provider { EditProfileViewModel(repository.get()) },
        ProfileViewModel_HiltModules.KeyModule.provide() to Provider { ProfileViewModel(repository.get()) },
        LoginViewModel_HiltModules.KeyModule.provide() to Provider { LoginViewModel(repository.get()) },
        ChangePasswordViewModel_HiltModules.KeyModule.provide() to Provider { ChangePasswordViewModel(repository.get()) },
        ForgotPasswordViewModel_HiltModules.KeyModule.provide() to Provider { ForgotPasswordViewModel(repository.get()) },
    )

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModels[modelClass.name]?.get() as T?
                ?: ViewModelProvider.NewInstanceFactory().create(modelClass)
    }

    companion object {
        private var current: AppGraph? = null

        /** The graph of this application instance (a new instance, e.g. in a new test, gets a new graph). */
        @Synchronized
        fun of(app: Application): AppGraph =
            current?.takeIf { it.app === app } ?: AppGraph(app).also { current = it }
    }
}
