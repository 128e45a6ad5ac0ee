/*
 * Download state of a music record. MusicManager treats records marked Delete as invisible when it
 * counts and indexes them.
 */
package app.sprite;

public enum MusicDownloadParam {
	EMusicDLParam_Possession,
	EMusicDLParam_Delete,
	EMusicDLParam_DefaultContain,
	EMusicDLParam_Count,
};
