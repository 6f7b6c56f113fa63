/*
 * Holds the GL filter and wrap modes for an image's upload. The defaults are linear filtering and
 * edge clamping on both axes, and callers change the public fields to override them.
 */
package com.melverio.game.textures;

import javax.microedition.khronos.opengles.GL10;

/**
 * Filter and wrap settings an image is uploaded with.
 */
public class TextureParameters {
	public int textureMinFilter = GL10.GL_LINEAR;
	public int textureMagFilter = GL10.GL_LINEAR;
	public int textureWrapS = GL10.GL_CLAMP_TO_EDGE;
	public int textureWrapT = GL10.GL_CLAMP_TO_EDGE;
}
