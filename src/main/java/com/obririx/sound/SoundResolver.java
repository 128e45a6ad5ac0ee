/*
 * Callback interface that maps a file name and an int source to a SoundInfo.
 */
package com.obririx.sound;

public interface SoundResolver
{
	SoundInfo resolve(String fileName, int source);
}
