/*
 * Data holder a SoundResolver fills to tell the engine where a sound comes from; SoundManager sets
 * only type, id and context.
 */
package com.obririx.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;

public class SoundInfo {
    public int type;
    public int id;
    public Uri uri;
    public FileDescriptor fileDescription;
    public AssetFileDescriptor assetFd;
    public Context context;
    public String path;
    public SurfaceHolder surfaceHolder;
    public long offset;
    public long length;
}
