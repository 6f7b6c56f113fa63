package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Static factories, one per component. Every call creates new image and texture objects, and
 * nothing is cached in this class.
 */
public class D {

    public static final Component initdinosaur_icon(Resources r, ComponentManager cm) {

        // Files 01 to 18 are in numeric order, so the array index is the file number minus one;
        // for example, dinosaur_05.png is imgs[4].
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/dinosaur_icon/dinosaur_01.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_02.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_03.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_04.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_05.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_06.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_07.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_08.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_09.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_10.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_11.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_12.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_13.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_14.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_15.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_16.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_17.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_18.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_locked.png", 128f, 128f)
        };

        // Texture i wraps image i, so both arrays hold 19 entries and the locked frame sits last
        // at index 18. A new numbered frame belongs before it, at the same index in both arrays.
        // Each texture passes 73 for both values against a 128 by 128 image.
        Texture[] texArr = new Texture[] {
                new Texture(imgs[0], 73f, 73f),
                new Texture(imgs[1], 73f, 73f),
                new Texture(imgs[2], 73f, 73f),
                new Texture(imgs[3], 73f, 73f),
                new Texture(imgs[4], 73f, 73f),
                new Texture(imgs[5], 73f, 73f),
                new Texture(imgs[6], 73f, 73f),
                new Texture(imgs[7], 73f, 73f),
                new Texture(imgs[8], 73f, 73f),
                new Texture(imgs[9], 73f, 73f),
                new Texture(imgs[10], 73f, 73f),
                new Texture(imgs[11], 73f, 73f),
                new Texture(imgs[12], 73f, 73f),
                new Texture(imgs[13], 73f, 73f),
                new Texture(imgs[14], 73f, 73f),
                new Texture(imgs[15], 73f, 73f),
                new Texture(imgs[16], 73f, 73f),
                new Texture(imgs[17], 73f, 73f),
                new Texture(imgs[18], 73f, 73f),
        };

        // Each factory in this class passes a different number here, from 22 through 25.
        return new Component(r, cm, 22, imgs, texArr);
    }

    public static final Component initdinosaur_unlock(Resources r, ComponentManager cm) {
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/dinosaur_unlock.png", 1024f, 512f),
        };

        // All three frames come from the single 1024 by 512 sheet, so imgs holds one entry.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[0], 371f, -82f, 307f, 238f, 5f, 83f, 295f, 149f),
                new PlistTexture(imgs[0], -3f, 215f, 385f, 236f, 4f, 114f, 374f, 119f),
                new PlistTexture(imgs[0], 1f, -15f, 362f, 377f, 0f, 16f, 355f, 327f),
        };

        return new Component(r, cm, 23, imgs, texArr);
    }

    public static final Component initdroidhen_logo(Resources r, ComponentManager cm) {
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/melverio_logo.png", 1024f, 512f),
        };

        // All eleven frames share one sheet, and their order in this array is the order Component
        // receives them in.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[0], 407f, 45f, 513f, 63f, 5f, 2f, 505f, 58f),
                new PlistTexture(imgs[0], 166f, 182f, 250f, 287f, 13f, 23f, 219f, 245f),
                new PlistTexture(imgs[0], -1f, -91f, 172f, 204f, 6f, 96f, 122f, 16f),
                new PlistTexture(imgs[0], 4f, -43f, 172f, 204f, 1f, 69f, 152f, 67f),
                new PlistTexture(imgs[0], 4f, 57f, 172f, 204f, 1f, 41f, 164f, 119f),
                new PlistTexture(imgs[0], 178f, -13f, 172f, 204f, 1f, 18f, 169f, 169f),
                new PlistTexture(imgs[0], 4f, 220f, 172f, 204f, 1f, 2f, 169f, 201f),
                new PlistTexture(imgs[0], 409f, 4f, 489f, 41f, 3f, 1f, 484f, 37f),
                new PlistTexture(imgs[0], 43f, 176f, 489f, 26f, 136f, 3f, 218f, 21f),
                new PlistTexture(imgs[0], 48f, 445f, 489f, 50f, 131f, 10f, 228f, 31f),
                new PlistTexture(imgs[0], 0f, -23f, 800f, 50f, 0f, 23f, 800f, 4f),
        };

        return new Component(r, cm, 24, imgs, texArr);
    }

    public static final Component initdropEgg(Resources r, ComponentManager cm) {
        // The first sheet is a JPEG, which has no alpha channel; the other two are PNG. Widths and
        // heights here are powers of two, as with every image in this class.
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/dropEgg_fg.jpg", 1024f, 512f),
                new OpenGLImage("images/plist/dropEgg_2.png", 512f, 512f),
                new OpenGLImage("images/plist/dropEgg_1.png", 512f, 512f),
        };

        // Entries mix the three sheets in no sheet order. Each one names its sheet by index into
        // imgs, so reordering imgs reassigns every entry below. Only one entry draws from imgs[0],
        // the JPEG.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[2], 158f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[1], 424f, 139f, 56f, 56f, 5f, 1f, 46f, 55f),
                new PlistTexture(imgs[2], -2f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[1], 377f, 139f, 56f, 56f, 5f, 1f, 46f, 55f),
                new PlistTexture(imgs[2], 0f, 197f, 187f, 181f, 1f, 2f, 184f, 177f),
                new PlistTexture(imgs[1], -1f, 231f, 56f, 56f, 2f, 7f, 54f, 49f),
                new PlistTexture(imgs[1], 151f, 0f, 237f, 127f, 3f, 1f, 234f, 126f),
                new PlistTexture(imgs[1], 248f, 140f, 133f, 93f, 0f, 0f, 133f, 88f),
                new PlistTexture(imgs[1], 1f, 1f, 152f, 138f, 0f, 0f, 152f, 138f),
                new PlistTexture(imgs[1], 1f, 140f, 246f, 97f, 0f, 0f, 246f, 97f),
                new PlistTexture(imgs[2], 318f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[2], 298f, 199f, 100f, 138f, 0f, 0f, 100f, 136f),
                new PlistTexture(imgs[2], 185f, 199f, 112f, 163f, 1f, 0f, 111f, 160f),
                new PlistTexture(imgs[2], 399f, 199f, 80f, 80f, 0f, 0f, 80f, 80f),
                new PlistTexture(imgs[1], 52f, 235f, 210f, 44f, 4f, 3f, 202f, 40f),
                new PlistTexture(imgs[0], 14.5f, 23f, 767f, 338f, 0.5f, 0f, 766f, 338f),
                new PlistTexture(imgs[2], 69f, 375f, 49f, 35f, 11f, 2f, 26f, 30f),
                new PlistTexture(imgs[2], -9f, 371f, 64f, 64f, 10f, 6f, 46f, 54f),
                new PlistTexture(imgs[1], 256f, 235f, 189f, 44f, 3f, 3f, 182f, 40f),
                new PlistTexture(imgs[2], 38f, 377f, 49f, 35f, 10f, 0f, 31f, 30f),
        };

        return new Component(r, cm, 25, imgs, texArr);
    }

}
