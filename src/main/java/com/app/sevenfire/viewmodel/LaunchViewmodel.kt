/*
 * ViewModel holding one mutable Boolean LiveData that other components set and observe.
 */
package com.app.sevenfire.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LaunchViewmodel: ViewModel() {
    val networkLivedata = MutableLiveData<Boolean>()
}
