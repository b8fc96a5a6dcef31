/*
 * Validates the login form in a fixed order: empty username, then empty password, then network
 * availability. The first check that fails publishes its message and stops. Only when all pass
 * does it call the repository asynchronously, and the callback publishes the outcome through
 * LiveData. Accounting submission instead hands each caller its own LiveData holding the result.
 */
package com.cyrobex.suggestion.screen.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.myapp.MyApp
import com.cyrobex.suggestion.userRepository.UserRepository
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.DeviceUtils
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    private val userRepository = UserRepository(application)
    /**
     * First is the error message and second is the raw response JSON; validation failures always
     * publish null as the second value.
     */
    private val _loginStatus = MutableLiveData<Pair<String, String?>>()

    private val _rawResponse = MutableLiveData<String>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _showNoInternetAlert = MutableLiveData<Boolean>()
    val loginStatus: LiveData<Pair<String, String?>> get() = _loginStatus
    val rawResponse: LiveData<String> get() = _rawResponse
    val isLoading: LiveData<Boolean> get() = _isLoading

    val showNoInternetAlert: LiveData<Boolean> get() = _showNoInternetAlert

    fun login(username: String, password: String) {
        // When both fields are empty, only the username message is published, because each check
        // returns before the next runs.
        if (username.isEmpty()) {
            val errorMessage = getApplication<Application>().getString(R.string.error_empty_username)
            _loginStatus.value = Pair(errorMessage, null)
            return
        }
        if (password.isEmpty()) {
            val errorMessage = getApplication<Application>().getString(R.string.error_empty_password)
            _loginStatus.value = Pair(errorMessage, null)
            return
        }

        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            val errorMessage = getApplication<Application>().getString(R.string.error_no_internet)
            _loginStatus.value = Pair(errorMessage, null)
            // The flag stays true until onNoInternetAlertShown resets it, so the screen should
            // call that after showing the alert.
            _showNoInternetAlert.value = true
            return
        }

        _isLoading.value = true
        // The device id must be non-null here, because !! throws a NullPointerException otherwise.
        val deviceId = DeviceUtils.getDeviceId(MyApp.instance)!!
        // The callback uses postValue, which may be called from any thread, for all three updates,
        // and clears the loading flag that was set just above.
        userRepository.loginUser(username, password, deviceId) { errorMessage, rawJson ->
            _loginStatus.postValue(Pair(errorMessage, rawJson))
            _rawResponse.postValue(rawJson)
            _isLoading.postValue(false)
        }
    }

    fun submitAccountingDetails(
        coCode: String,
        siteCode: String,
        pkId: Int
    ): LiveData<Pair<String, String?>> {
        // A fresh LiveData per call means each caller observes only its own submission; the
        // response value is dropped and only the error message is passed on.
        val result = MutableLiveData<Pair<String, String?>>()
        viewModelScope.launch {
            userRepository.submitCompanyData(coCode, siteCode, pkId) { errorMessage, response ->
                result.postValue(Pair(errorMessage, null))
            }

        }
        return result
    }
    fun onNoInternetAlertShown() {
        _showNoInternetAlert.value = false
    }
}
