package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import nl.ralvalix.cargofloorapp.BR

/**
 * Base fragment that fetches the activity-scoped view model of [viewModelClass], inflates
 * [layoutId] and binds the two.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    abstract val viewModelClass: Class<VM>
    abstract val layoutId: Int

    lateinit var viewModel: VM
    lateinit var binding: B

    fun requireBinding(): B = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Taken from the activity's store, so fragments of one activity share the view model.
        viewModel = ViewModelProvider(requireActivity()).get(viewModelClass)
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /**
     * Called once the view exists and the binding holds it.
     */
    open fun onViewCreated(view: View) {
    }
}
