package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public final class DiceOfFortune extends MIDlet {
    private GameState game;

    /**
     * The host calls this at launch and again after every pause. The game is built only once.
     */
    public void startApp() {
        GameState.paused = false;

        if (game == null) {
            game = new GameState();
            game.setFullScreenMode(true);
            // PlayerSprite copies the screen size when it is built, so it is set first.
            ScreenSize.width = game.getWidth();
            ScreenSize.height = game.getHeight();
            game.player = new PlayerSprite(game);
            game.player.reset();
            GameState.ready = true;
            Display.getDisplay(this).setCurrent(game);
            new Thread(game).start();
        }
    }

    public void pauseApp() {
        GameState.paused = true;
    }

    public void destroyApp(boolean unconditional) {
        game.running = false;
    }

    public static final class ScreenSize {
        public static int width;
        public static int height;
    }

    public static final class PlayerState {
        /**
         * The player walks while this is true. The fire key clears it and update sets it again
         * when it snaps the player to the next start.
         */
        public boolean turnActive;
    }

    /**
     * The game's full-screen canvas and its loop. The flags are static, so every reader sees one
     * game.
     */
    public static final class GameState extends GameCanvas implements Runnable {
        public static int step;
        public static int state;
        public static boolean paused;
        public static boolean ready;
        public static boolean animating;
        public static boolean dead;

        public PlayerState playerState = new PlayerState();
        /**
         * The board's origin. The route is drawn relative to it.
         */
        public int originX;
        public int originY;
        PlayerSprite player;
        boolean running = true;

        GameState() {
            super(false);
        }

        /**
         * About every 50 ms: move the player, clear the screen, draw and show the frame. The
         * graphics are taken on every pass, as the host makes a new buffer when it resizes.
         */
        public void run() {
            while (running) {
                Graphics graphics = getGraphics();
                player.update();
                graphics.setColor(255, 255, 255);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                player.render(graphics);
                flushGraphics();

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Keys 1, 2 and 3 put board 0, 1 or 2 in play and restart its route. Fire stops the walk.
         */
        protected void keyPressed(int keyCode) {
            if (keyCode >= KEY_NUM1 && keyCode <= KEY_NUM3) {
                Anim.sprite.setFrame(keyCode - KEY_NUM1);
                player.reset();
            } else if (getGameAction(keyCode) == FIRE) {
                playerState.turnActive = false;
            }
        }
    }

    public static final class ImageScaler {
        /**
         * Returns the image scaled to width by height, each pixel taken from the nearest source
         * pixel. Transparency is kept.
         */
        public static Image scale(Image source, int width, int height) {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            int[] sourcePixels = new int[sourceWidth * sourceHeight];
            source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                int sourceRow = y * sourceHeight / height * sourceWidth;

                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
                }
            }

            return Image.createRGBImage(pixels, width, height, true);
        }
    }
}
