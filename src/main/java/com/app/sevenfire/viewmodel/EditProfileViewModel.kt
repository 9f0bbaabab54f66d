/*
 * Runs the profile-update request and exposes its progress as LiveData of APIState.
 * callEditProfile first posts Loading and then collects the repository flow. Emitted profiles
 * reach the LiveData as Success through EditProfileCollector, and flow errors go through catch to
 * CallEditProfileErrorHandler as Error.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.sevenfire.model.GetProfileModel
import com.app.sevenfire.repository.MainRepository
import com.app.sevenfire.utils.APIState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

class EditProfileViewModel @Inject constructor(private val repository: MainRepository): ViewModel(){
    internal val updateProfileData = MutableLiveData<APIState<GetProfileModel>>()


    /**
     * Read-only view for observers; only this package writes through updateProfileData.
     */
    val updateProfileObservable: LiveData<APIState<GetProfileModel>>
        get() = updateProfileData


    // UPDATE PROFILE THROUGH REPOSITORY
    fun callEditProfile(token: String, requestBody: MultipartBody): Job =
        viewModelScope.launch {
            // Setting value directly needs the main thread, which viewModelScope's default
            // dispatcher provides for the collector and handler too.
            updateProfileData.value = APIState.Loading
            try {
                repository.updateProfile(token,requestBody)
                    .catch { e ->
                        CallEditProfileErrorHandler(this@EditProfileViewModel).handle(e)
                    }
                    .collect(EditProfileCollector(this@EditProfileViewModel))

            }catch (e: Exception) {
                // Catches what the catch operator cannot, such as failures thrown by the collector
                // or rethrown from the error handler.
                e.printStackTrace()
                updateProfileData.value = APIState.Error(e.message.toString())
            }


        }

}
