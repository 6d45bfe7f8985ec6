package com.seldedex.ma2.base

import androidx.lifecycle.ViewModel

/**
 * 親ViewModel
 */
open class BaseViewModel : ViewModel() {

}
