/*
 * Every test shares one emulated game and one offscreen 240x320 image: the static canvas is
 * captured once at class start, and @Before presses key 1 so each test begins on board 0 with the
 * route restarted. Tests then call update and render directly and check sprite positions, frames,
 * the clock and screen pixels. Key presses go through the emulator's display and are awaited on
 * its event thread, so their effects are visible on return. The GameState flags are static and
 * shared, so any test that changes one sets it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DiceOfFortune in MicroEmulator on a 240x320 screen, as the README does, then stops its
 * loop so that each test drives update and render itself, one loop pass at a time.
 */
public class DiceOfFortuneTest {
    /**
     * Static so all tests act on the same canvas and player; only what key 1 resets is fresh per
     * test.
     */
    private static DiceOfFortune.GameState game;
    /**
     * Captured before the loop stops, because key presses later reset elapsedFrames to 0.
     */
    private static int ringWhileLooping;
    private final Image screen = Image.createImage(240, 320);

    @BeforeClass
    public static void start() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--resizableDevice", "240", "320", "unnamed.DiceOfFortune"});
        long end = System.currentTimeMillis() + 10000;

        // Polls every 20 ms, for up to 10 s, until the canvas is the current displayable and the
        // player's clock has advanced at least twice, which shows the run loop drew frames.
        while (System.currentTimeMillis() < end && (game == null || game.player.elapsedFrames < 2)) {
            game = (DiceOfFortune.GameState) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
            Thread.sleep(20);
        }

        ringWhileLooping = game.player.elapsedFrames;
        // ends the loop and leaves the display up for the keys
        ((DiceOfFortune) MIDletBridge.getCurrentMIDlet()).destroyApp(true);
        // Gives the loop time to finish the pass it was in after running went false, so it no
        // longer updates the player alongside the tests.
        Thread.sleep(300);
    }

    @Before
    public void board0() throws Exception {
        press(Canvas.KEY_NUM1);
    }

    private static void press(int keyCode) throws Exception {
        // The key is handled on the emulator's event thread, not here.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
        final Object done = new Object();

        // The lock is held while the callback is queued and the callback takes the same lock, so
        // notify cannot fire before wait releases it. callSerially runs after pending events, so
        // the key is handled when wait returns; after 5 s the test goes on regardless.
        synchronized (done) {
            Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            done.wait(5000);
        }
    }

    /** Passes of the game loop. */
    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Same order as the run loop: move, then draw.
            game.player.update();
            renders(1);
        }
    }

    private void renders(int count) {
        for (int i = 0; i < count; i++) {
            // A fresh Graphics each time, so the fill uses its default color, not the white of the
            // run loop.
            screen.getGraphics().fillRect(0, 0, 240, 320);
            game.player.render(screen.getGraphics());
        }
    }

    private void assertAt(int x, int y) {
        assertEquals(x, game.player.sprite.getX());
        assertEquals(y, game.player.sprite.getY());
    }

    private int pixel(int x, int y) {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare as plain RGB.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void startScalesTheSheetAndRunsTheLoop() {
        assertEquals(240, DiceOfFortune.ScreenSize.width);
        assertEquals(320, DiceOfFortune.ScreenSize.height);
        assertEquals(19, game.player.sprite.getWidth());
        assertEquals(49, game.player.sprite.getHeight());
        assertEquals(64, game.player.sprite.getRawFrameCount());
        assertTrue(DiceOfFortune.GameState.ready);
        assertTrue(ringWhileLooping >= 2);
    }

    @Test
    public void renderAdvancesTheClockAndDrawsTheRingAndPlayer() {
        // The origin is restored before any assertion, so a failure cannot leave the offset for
        // later tests.
        game.originX = 7;
        game.originY = 3;
        renders(5);
        game.originX = 0;
        game.originY = 0;
        // The clock advances once per five renders: 5 give 1, and 5 + 445 = 450 give 90.
        assertEquals(1, game.player.elapsedFrames);
        // The sprite is drawn at the route start plus the origin offset.
        assertAt(-25 + 7, 18 + 3);
        assertEquals(0x00FF00, pixel(185, 60));
        // lower right of the red fill, the quarter that 90 elapsed frames sweep away
        assertEquals(0xFF0000, pixel(212, 67));
        renders(445);
        assertEquals(90, game.player.elapsedFrames);
        assertEquals(0xFF0000, pixel(212, 53));
        assertFalse(pixel(212, 67) == 0xFF0000);
    }

    @Test
    public void board0WalksItsRouteAndWrapsToTheStart() {
        frames(1);
        // The first update moves the player 3 pixels right of the start at (-25, 18).
        assertAt(-25 + 3, 18 + 1);
        frames(614);
        // After 615 updates the player is still off the start; the 616th brings it back.
        assertFalse(game.player.sprite.getX() == -25 && game.player.sprite.getY() == 18);
        frames(1);
        assertAt(-25, 18);
        assertTrue(game.playerState.turnActive);
    }

    @Test
    public void boards1And2WrapToTheirOwnStarts() throws Exception {
        press(Canvas.KEY_NUM2);
        frames(1);
        // route 1 has no window at tick 0
        assertAt(-22, 93);
        // 464 updates in all bring route 1 back to its start.
        frames(463);
        assertAt(-22, 93);
        press(Canvas.KEY_NUM3);
        frames(1);
        assertAt(-22 + 3, 66);
        // 402 updates in all bring route 2 back to its start.
        frames(401);
        assertAt(-22, 66);
    }

    @Test
    public void fireShowsTheWaitingPoseJumpsOnceAndSnapsToTheNextStart() throws Exception {
        frames(10);
        // getKeyCode maps the fire action to this device's key code.
        press(game.getKeyCode(Canvas.FIRE));
        assertFalse(game.playerState.turnActive);
        // The first update after fire jumps once and sets step to 1.
        game.player.update();
        game.player.update();
        int frame = game.player.sprite.getFrame();
        assertTrue(frame >= 60 && frame <= 63);
        assertEquals(1, DiceOfFortune.GameState.step);
        // the jump put tick at 60, so four renders reach the snap at 64
        renders(4);
        assertFalse(game.playerState.turnActive);
        frames(1);
        assertTrue(game.playerState.turnActive);
        // The snap restores turnActive and places the player at (120, 101).
        assertAt(120, 101);
        // no window holds tick 65, so the walk goes on one pass later
        frames(2);
        assertEquals(1, DiceOfFortune.GameState.step);
        assertFalse(game.player.sprite.getX() == 120 && game.player.sprite.getY() == 101);
    }

    @Test
    public void stopsNearTheEndsOfBoards1And2SnapBeforeTheRestart() throws Exception {
        // board 1 stops at 350 and jumps to 395, board 2 stops at 340 and jumps on to 395: both
        // snap at 399 to their last start
        int[][] stops = {{Canvas.KEY_NUM2, 350, 240 / 3 - 240 / 28, 160}, {Canvas.KEY_NUM3, 340, -22, 80}};

        for (int i = 0; i < stops.length; i++) {
            press(stops[i][0]);
            frames(stops[i][1]);
            press(game.getKeyCode(Canvas.FIRE));
            game.player.update();
            renders(4);
            frames(1);
            assertTrue(game.playerState.turnActive);
            assertAt(stops[i][2], stops[i][3]);
        }
    }

    @Test
    public void keysChooseTheBoardAndRestartItsRoute() throws Exception {
        // Route starts of boards 0, 1 and 2, as in the tests above.
        int[][] starts = {{-25, 18}, {-22, 93}, {-22, 66}};

        for (int board = 0; board < 3; board++) {
            frames(30);
            press(game.getKeyCode(Canvas.FIRE));
            frames(1);
            assertEquals(1, DiceOfFortune.GameState.step);
            // Kept to check that the key builds a new player sprite rather than moving the old
            // one.
            Object walked = game.player.sprite;
            press(Canvas.KEY_NUM1 + board);
            assertEquals(board, Anim.sprite.getFrame());
            assertEquals(0, DiceOfFortune.GameState.step);
            assertEquals(0, game.player.elapsedFrames);
            assertTrue(game.playerState.turnActive);
            assertNotSame(walked, game.player.sprite);
            assertEquals(0, game.player.sprite.getFrame());
            renders(1);
            assertAt(starts[board][0], starts[board][1]);
        }
    }

    @Test
    public void nothingMovesWhileTheGameIsNotRunning() throws Exception {
        frames(3);
        int x = game.player.sprite.getX();
        int frame = game.player.sprite.getFrame();

        // Sets paused; neither the clock nor the player moves while it is set.
        MIDletBridge.getMIDletAccess().pauseApp();
        frames(10);
        assertEquals(0, game.player.elapsedFrames);
        assertEquals(x, game.player.sprite.getX());
        assertEquals(frame, game.player.sprite.getFrame());
        // The game already exists, so startApp only clears paused and builds nothing.
        MIDletBridge.getMIDletAccess().startApp();
        assertFalse(DiceOfFortune.GameState.paused);

        DiceOfFortune.GameState.animating = true;
        frames(10);
        DiceOfFortune.GameState.animating = false;
        DiceOfFortune.GameState.state = 1;
        frames(10);
        DiceOfFortune.GameState.state = 0;
        assertEquals(0, game.player.elapsedFrames);
        assertEquals(x, game.player.sprite.getX());

        // not ready or dead: the clock runs on, the player stays
        DiceOfFortune.GameState.ready = false;
        // Counted renders: 3 before pausing plus 5 plus 5 here make 13, and 13 / 5 = 2 clock
        // ticks.
        frames(5);
        DiceOfFortune.GameState.ready = true;
        DiceOfFortune.GameState.dead = true;
        frames(5);
        DiceOfFortune.GameState.dead = false;
        assertEquals(2, game.player.elapsedFrames);
        assertEquals(x, game.player.sprite.getX());
        assertEquals(frame, game.player.sprite.getFrame());
        frames(1);
        // With every flag back to normal, one update walks 3 pixels again.
        assertEquals(x + 3, game.player.sprite.getX());
    }

    @Test
    public void scalingPicksTheNearestPixelAndKeepsTransparency() {
        // Two pixels: opaque red, then fully transparent. Scaled to 4x2, source x = x * 2 / 4, so
        // x 0 and 1 read red and x 2 and 3 read the clear pixel, and both rows read source row y *
        // 1 / 2 = 0.
        Image source = Image.createRGBImage(new int[] {0xFFFF0000, 0x00000000}, 2, 1, true);
        int[] scaled = new int[8];
        DiceOfFortune.ImageScaler.scale(source, 4, 2).getRGB(scaled, 0, 4, 0, 0, 4, 2);
        assertEquals(0xFFFF0000, scaled[1]);
        assertEquals(0xFFFF0000, scaled[5]);
        assertEquals(0, scaled[2] >>> 24);
        assertEquals(0, scaled[7] >>> 24);
    }
}
