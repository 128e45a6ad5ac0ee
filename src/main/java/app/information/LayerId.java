package app.information;

/**
 * Layer containers of the Information screen, one per page plus the detail text. animateLayers
 * walks ordinals from first to last, so the order follows the pages.
 */
public enum LayerId {
	ELayerIdInformation_SelectCategory,
	ELayerIdInformation_SelectInformation,
	ELayerIdInformation_DetailInformation,
	ELayerIdInformation_DetailMain,
	ELayerIdInformation_Count
}
