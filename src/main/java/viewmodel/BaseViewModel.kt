package viewmodel

/** The base view model under the name the status screens give it. */
abstract class BaseViewModel<E> : base.BaseViewModel<E>()
