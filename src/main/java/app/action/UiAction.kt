package app.action

import app.state.UiEvent

/** A request a screen makes of its view model; an error hands it back so it can be retried. */
interface UiAction : UiEvent
