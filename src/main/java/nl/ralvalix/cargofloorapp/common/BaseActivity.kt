package nl.ralvalix.cargofloorapp.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import nl.ralvalix.cargofloorapp.BR

/**
 * Base activity that holds the view model of [viewModelClass] and the data binding of [layoutId].
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    abstract val viewModelClass: Class<VM>
    abstract val layoutId: Int

    lateinit var viewModel: VM
    lateinit var binding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        viewModel = ViewModelProvider(this).get(viewModelClass)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)
    }

    /**
     * Hilt's view model factory over the activity-retained component, as Hilt's generated base
     * activity would hand it in; fragments take their view models from this activity's store.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val retained = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).retainedComponentBuilder().build()
        return HiltViewModelFactory(this, intent?.extras, retained.viewModelComponentBuilder().build().hiltViewModelMap.keys,
                super.getDefaultViewModelProviderFactory(), retained.viewModelComponentBuilder())
    }
}
