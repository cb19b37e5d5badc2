package app.dialog

/** Fixed values of the app's dialogs. */
object Const {
    /** The app's Play Store page, which ShareDialog shares. */
    const val STORE_URL = "https://play.google.com/store/apps/details?id=com.enhancer.app"
}
