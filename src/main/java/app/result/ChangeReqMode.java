/*
 * Request modes by ordinal; Max's ordinal, 3, equals the number of modes.
 */
package app.result;

public enum ChangeReqMode
{
    EChangeReqMode_None,
    EChangeReqMode_Button,
    EChangeReqMode_Rail,
    EChangeReqMode_Max
}
