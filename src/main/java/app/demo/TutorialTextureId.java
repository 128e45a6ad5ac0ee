package app.demo;

/**
 * Textures of the tutorial, in the order of DemoTutorialMode.textureNames.
 */
public enum TutorialTextureId {
    ELoadTextureIdTutorial_t_01a_arrow_1,
    ELoadTextureIdTutorial_t_01a_arrow_2,
    ELoadTextureIdTutorial_t_01c_frame,
    ELoadTextureIdTutorial_t_02_play,
    ELoadTextureIdTutorial_t_23_tutorial,
    ELoadTextureIdTutorial_Count;
}
