package app.services

import app.dialog.AvailableServices
import app.dialog.SnapService
import com.app.enhancer.dialog.ServicesConfig
import com.enhancer.app.R

/**
 * The tiles of the saved-success popup for the configured service keys, in their order; keys the
 * app does not know are left out.
 */
fun ServicesConfig.toAvailableServices(): AvailableServices =
    AvailableServices(ArrayList(savedSuccessPopupServices.mapNotNull { key ->
        when (key) {
            "enhance_image" -> SnapService(key, R.drawable.ic_enhance_image, R.drawable.bg_service_tile, R.string.service_enhance_short, R.string.banner_enhance_title)
            "remove_object" -> SnapService(key, R.drawable.ic_remove_object, R.drawable.bg_service_tile, R.string.service_remove_short, R.string.banner_removal_title)
            "anime" -> SnapService(key, R.drawable.ic_restyle, R.drawable.bg_service_tile, R.string.service_anime_short, R.string.banner_anime_title)
            "restyle" -> SnapService(key, R.drawable.ic_restyle, R.drawable.bg_service_tile, R.string.service_restyle_short, R.string.banner_restyle_title)
            else -> null
        }
    }))
