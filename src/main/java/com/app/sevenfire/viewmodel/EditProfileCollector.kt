/*
 * Receives each profile emitted by the update flow and posts it to the view model's LiveData as
 * APIState.Success.
 */
package com.app.sevenfire.viewmodel

import com.app.sevenfire.model.GetProfileModel
import com.app.sevenfire.utils.APIState

import kotlinx.coroutines.flow.FlowCollector

class EditProfileCollector(private val viewModel: EditProfileViewModel): FlowCollector<GetProfileModel> {
    override suspend fun emit(value: GetProfileModel) {
        viewModel.updateProfileData.value = APIState.Success(value)

    }
}
