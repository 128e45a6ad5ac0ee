/*
 * Key frames of the total result move; Count's ordinal, 7, equals the number of frames.
 */
package app.result;

public enum ResultTotalMoveKeyFrame {
	EResultTotalMoveKeyFrame_BaseOpen, 
	EResultTotalMoveKeyFrame_DataIn1, 
	EResultTotalMoveKeyFrame_DataIn2, 
	EResultTotalMoveKeyFrame_DataIn3, 
	EResultTotalMoveKeyFrame_DataIn4, 
	EResultTotalMoveKeyFrame_DataIn5, 
	EResultTotalMoveKeyFrame_End, 
	EResultTotalMoveKeyFrame_Count;
}
