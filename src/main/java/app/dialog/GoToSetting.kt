package app.dialog

/** EventBus event that ErrorPopupFragment posts when the user asks to open the settings. */
class GoToSetting
