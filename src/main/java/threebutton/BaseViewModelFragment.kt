package threebutton

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import base.BaseFragment

/** The base fragment under the name the main screen gives it. */
abstract class BaseViewModelFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment<VM, B>()
