package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The board. Its frame, 0, 1 or 2, is the board in play. The board art is missing, so the three
 * frames are cut from a blank image.
 */
public final class Anim {
    public static Sprite sprite = new Sprite(Image.createImage(3, 1), 1, 1);
}
