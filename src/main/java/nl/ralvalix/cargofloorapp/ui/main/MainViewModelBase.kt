package nl.ralvalix.cargofloorapp.ui.main

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of MainActivity; the screens keep their state in their own view models.
 */
@HiltViewModel
class MainViewModelBase @Inject constructor() : ViewModel()
