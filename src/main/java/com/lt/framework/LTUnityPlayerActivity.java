/*
 * Subclass of Unity's player activity that adds nothing of its own.
 */
package com.lt.framework;

import com.unity3d.player.UnityPlayerActivity;

public class LTUnityPlayerActivity extends UnityPlayerActivity {
}
