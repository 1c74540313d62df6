package click

/** The name NoOptionalDialog gives the state-holding coroutine dialog base. */
typealias BaseValueDialogFragment = app.click.BaseFlowDialog
