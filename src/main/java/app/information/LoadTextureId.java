/*
 * Indices of the textures the information screen loads; Count gives how many there are.
 */
package app.information;

public enum LoadTextureId {
	ELoadTextureIdInformation_t_03_resident,
	ELoadTextureIdInformation_t_06a_records,
	ELoadTextureIdInformation_t_09_title_info,
	ELoadTextureIdInformation_t_28_bar,
	ELoadTextureIdInformation_Count
}
