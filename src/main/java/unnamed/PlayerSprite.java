/*
 * Moves and animates the player sprite along one of three fixed routes, picked by the current
 * frame of Anim.sprite, using offsets that render adds to the GameState origin. render advances
 * the tick counter and draws a shrinking red countdown arc. update reads tick to find the current
 * time window of the active route. In that window it either steps the sprite toward the window's
 * target with a walking frame cycle or, while playerState.turnActive is false, shows an idle frame
 * and runs a one-time stop sequence: tick jumps to five below the window end, then at one below
 * the end the sprite snaps to the window's endpoint. reset reads the route frame to choose the
 * start offset, so it belongs after that frame is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayerSprite {
    /**
     * The full scaled sheet, kept so that reset can build a fresh Sprite with the same frames.
     */
    private Image image;
    /**
     * Cut into 64 cells, eight columns by eight rows, numbered row by row from the top left. It is
     * rebuilt in the constructor and in reset, which puts it back on frame 0.
     */
    public Sprite sprite;

    /**
     * Read once at construction. Every offset and bound below is a fraction of these two values.
     */
    private int screenWidth = DiceOfFortune.ScreenSize.width;
    private int screenHeight = DiceOfFortune.ScreenSize.height;

    /**
     * Position relative to game.originX and game.originY. update moves these step by step and
     * snaps them at window ends; render turns them into the sprite position.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Walking cycles, each holding the current cell of a four-cell run. They advance only when the
     * sprite actually steps. For example, frameA runs 56, 57, 58, 59 and back to 56, which are the
     * first four cells of the bottom row.
     */
    private int frameA;
    private int frameB;
    private int frameC;
    private int frameD;
    private int frameE;
    /**
     * Route 2's leftward walk cycles this one inline through cells 8 to 11 instead of through a
     * helper.
     */
    private int walkFrame;

    /**
     * Idle poses shown while turnActive is false. Each route advances all of them on every update
     * pass, so the shown pose animates while the sprite stands still. frameG runs 29 to 32, so it
     * crosses from the fourth row of the sheet into the fifth.
     */
    private int frameF;
    private int frameG;
    private int frameH;
    private int frameI;
    private int frameJ;
    private int frameK;
    private int frameL;

    /**
     * Only render increments this, by one per call. update reads it to choose a window and
     * rewrites it on stops and when a route wraps.
     */
    private int tick;
    /**
     * Goes up by one every five ticks and is subtracted from 360 to size the red arc. At 90 the
     * fill covers 270 degrees.
     */
    public int elapsedFrames;
    /**
     * phaseStep and phaseCount are equal when no stop is in progress. A stop's jump increments
     * phaseStep and the later snap increments phaseCount. While tick counts through the last five
     * values, phaseStep is one ahead, so the jump cannot fire again.
     */
    private int phaseStep;
    private int phaseCount;
    /**
     * Supplies the drawing origin and the shared playerState.turnActive flag that every window
     * tests.
     */
    private DiceOfFortune.GameState game;
    private int flag;
    /**
     * While 1, route 1's 340 to 399 window may walk left. It becomes 2 once the climb in that
     * window starts.
     */
    private int leftWalkStage;

    /**
     * Seeds each frame counter at the first cell of its run and zeroes the timing counters.
     */
    public PlayerSprite(DiceOfFortune.GameState gameState) {
        flag = 0;
        leftWalkStage = 1;
        frameA = 56;
        frameB = 24;
        frameC = 16;
        frameD = 0;
        frameE = 48;
        walkFrame = 8;
        frameF = 60;
        frameG = 29;
        frameH = 20;
        frameI = 4;
        frameJ = 52;
        frameK = 12;
        frameL = 36;
        tick = 0;
        elapsedFrames = 0;
        phaseStep = 0;
        phaseCount = 0;
        game = gameState;

        try {
            // The cell size is a fixed fraction of the screen. For a 240 by 320 screen: (int)(240
            // * 0.08125) = 19 and (int)(320 * 0.15416...) = 49.
            int scaledTileWidth = (int)(screenWidth * 0.08125);
            int scaledTileHeight = (int)(screenHeight * 0.15416666666666667);

            // Requesting eight cells each way keeps both sides exact multiples of eight, which the
            // Sprite constructor requires of the frame size. With the numbers above, the request
            // is 152 by 392.
            image = DiceOfFortune.ImageScaler.scale(Image.createImage("/res/item/gameobject/player1.png"), scaledTileWidth * 8, scaledTileHeight * 8);
        } catch (Exception e) {
        }

        // Dividing by eight recovers one cell, for example 19 by 49 if the scaled image comes back
        // at the requested size.
        sprite = new Sprite(image, image.getWidth() / 8, image.getHeight() / 8);
    }

    /**
     * Restarts the active route from tick 0 and zeroes the countdown arc, the stop counters and
     * the shared GameState.step.
     */
    public final void reset() {
        elapsedFrames = 0;
        tick = 0;
        phaseCount = 0;
        leftWalkStage = 1;
        phaseStep = 0;
        DiceOfFortune.GameState.step = 0;
        // Set to true so the first window walks instead of entering a stop.
        game.playerState.turnActive = true;

        // A new Sprite starts on frame 0 at position 0, 0 until render positions it.
        sprite = new Sprite(image, image.getWidth() / 8, image.getHeight() / 8);

        flag = 0;

        // Each start offset equals the position that route returns to when it wraps: route 0 at
        // tick 615, route 1 at 463, route 2 after 400. For a 240 by 320 screen, route 0 starts at
        // (-25, 18), partly left of the origin. For any other frame value, the offsets keep their
        // previous values.
        if (Anim.sprite.getFrame() == 0) {
            offsetX = -5 * screenWidth / 48;
            offsetY = 9 * screenHeight / 160;
        } else if (Anim.sprite.getFrame() == 1) {
            offsetX = -3 * screenWidth / 32;
            offsetY = 7 * screenHeight / 24;
        } else if (Anim.sprite.getFrame() == 2) {
            offsetX = -3 * screenWidth / 32;
            offsetY = 5 * screenHeight / 24;
        }
    }

    public final void render(Graphics graphics) {
        // This gate does not check ready or dead, unlike update. As a result, tick keeps rising
        // while update does nothing.
        if (!DiceOfFortune.GameState.paused && !DiceOfFortune.GameState.animating && DiceOfFortune.GameState.state == 0) {
            tick++;

            // Because update rewrites tick, only multiples of five that tick actually reaches are
            // counted. A stop jump from 100 to 155 skips the ten multiples 105 through 150.
            if (tick % 5 == 0) {
                elapsedFrames++;
            }
        }

        // countdown ring: the red fill shrinks as elapsedFrames grows
        graphics.setColor(0, 255, 0);
        // Green outline, 40 px across, placed 55 px in from the right edge. The red fill below is
        // 30 px across and inset by 5 px, so the two circles share a centre.
        graphics.drawArc(screenWidth - 55, screenHeight / 8, 40, 40, 0, 360);

        graphics.setColor(255, 0, 0);
        // The fill starts at three o'clock and sweeps 360 - elapsedFrames degrees, so it reaches
        // zero when elapsedFrames reaches 360.
        graphics.fillArc(screenWidth - 50, screenHeight / 8 + 5, 30, 30, 0, 360 - elapsedFrames);
        
        // The offsets are relative, so moving game.originX or game.originY shifts the whole route.
        sprite.setPosition(offsetX + game.originX, offsetY + game.originY);
        sprite.paint(graphics);
    }

    /**
     * Two legs. First it moves right 3 px per step with frameA while x is at most 29w/32 + 6 (223
     * for w = 240). Then it moves down 3 px with frameD while y is at most h/2. Past both limits
     * it does nothing, and the last frame stays.
     */
    private void advanceRight() {
        if (offsetX <= 29 * screenWidth / 32 + 6) {
            offsetX += 3;
            cycleFrameA();
            sprite.setFrame(frameA);
        } else if (offsetY <= screenHeight / 2) {
            offsetY += 3;
            cycleFrameD();
            sprite.setFrame(frameD);
        }
    }

    /**
     * Moves right 3 px per step with frameE until x passes w/8, then stays put.
     */
    private void advanceRightShort() {
        if (offsetX <= screenWidth / 8) {
            offsetX += 3;
            cycleFrameE();
            sprite.setFrame(frameE);
        }
    }

    /**
     * Each route is a chain of tick windows, and the gate on each route adds ready and dead to
     * render's checks. In a window, a true turnActive means walking toward the window's target. A
     * false turnActive shows an idle cell, jumps tick to five below the window end once, and at
     * one below the end snaps to the target. The snap tests tick for equality, so it fires only if
     * update sees that exact value.
     */
    public final void update() {
        if (Anim.sprite.getFrame() == 0 && !DiceOfFortune.GameState.paused && DiceOfFortune.GameState.ready && !DiceOfFortune.GameState.animating && DiceOfFortune.GameState.state == 0 && !DiceOfFortune.GameState.dead) {
            // Route 0 windows. Tick 65 matches none of them, so that pass only advances the idle
            // cycles.
            if (tick < 65) {
                if (game.playerState.turnActive) {
                    // frameA is shown before the bounds test. Once the diagonal limit is reached,
                    // the sprite rests on the current frameA instead of a diagonal cell.
                    sprite.setFrame(frameA);

                    // A shallow diagonal of 3 px right and 1 px down per step, until x passes w/2
                    // or y passes h/3 - 5.
                    if (offsetX <= screenWidth / 2 && offsetY <= screenHeight / 3 - 5) {
                        offsetX += 3;
                        offsetY++;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("11111111111111111111111111111");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameF);

                    if (phaseStep == phaseCount) {
                        // This sets tick to 60 from wherever it was. Every window repeats this
                        // with its own end minus five.
                        tick = 60;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    // The snap puts the sprite exactly on this window's walking target, so the
                    // next window starts from a fixed point however far the walk got.
                    if (tick == 64) {
                        game.playerState.turnActive = true;
                        offsetX = screenWidth / 2;
                        offsetY = screenHeight / 3 - 5;
                        phaseCount++;
                    }
                }
            } else if (tick > 65 && tick < 160) {
                if (game.playerState.turnActive) {
                    advanceRight();
                    System.out.println("22222222222222222222222222222222");
                    System.out.println("2");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameG);

                    if (phaseStep == phaseCount) {
                        tick = 155;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 159) {
                        offsetX = 29 * screenWidth / 32 + 6;
                        offsetY = screenHeight / 2;
                        phaseCount++;
                        game.playerState.turnActive = true;
                    }
                }
            } else if (tick >= 160 && tick < 250) {
                if (game.playerState.turnActive) {
                    if (offsetX >= 3 * screenWidth / 5) {
                        cycleFrameB();
                        sprite.setFrame(frameB);
                        offsetX -= 3;
                    } else if (offsetY <= screenHeight && offsetX >= 3 * screenWidth / 16) {
                        offsetY += 3;
                        offsetX -= 3;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("3333333333333333333333333333");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameH);

                    if (phaseStep == phaseCount) {
                        tick = 245;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 249) {
                        offsetX = 3 * screenWidth / 16;
                        offsetY = screenHeight;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 250 && tick < 270) {
                if (game.playerState.turnActive) {
                    if (offsetX >= 0) {
                        offsetY -= 6;
                        offsetX -= 3;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("44444444444444444444444444444444");
                    System.out.println("4");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameI);

                    if (phaseStep == phaseCount) {
                        tick = 265;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 269) {
                        offsetX = screenWidth / 2;
                        offsetY = screenHeight / 3 - 5;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick == 270) {
                offsetX = screenWidth / 2;
                offsetY = screenHeight / 3 - 5;
            } else if (tick > 270 && tick < 375) {
                if (game.playerState.turnActive) {
                    advanceRight();
                    System.out.println("555555555555555555555555555555555");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameI);

                    if (phaseStep == phaseCount) {
                        tick = 370;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 374) {
                        offsetX = 0;
                        offsetY = screenHeight / 2;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick == 375) {
                offsetX = 0;
                offsetY = screenHeight / 2;
            } else if (tick >= 375 && tick < 490) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 3 * screenWidth / 16 && offsetY <= screenHeight) {
                        offsetY += 6;
                        offsetX++;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("66666666666666666666666666666");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameJ);

                    if (phaseStep == phaseCount) {
                        tick = 485;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 489) {
                        offsetX = 3 * screenWidth / 16;
                        phaseCount++;
                        offsetY = screenHeight;
                        game.playerState.turnActive = true;
                    }
                }
            } else if (tick >= 490 && tick < 562) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 3 * screenWidth / 4 && offsetY >= screenHeight / 2 - screenHeight / 24) {
                        offsetX += 5;
                        offsetY -= 3;
                        cycleFrameE();
                        sprite.setFrame(frameE);
                    } else if (offsetX <= screenWidth) {
                        offsetX += 3;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("777777777777777777777777777777777");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameK);

                    if (phaseStep == phaseCount) {
                        tick = 557;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 561) {
                        offsetX = screenWidth / 2;
                        phaseCount++;
                        offsetY = screenHeight / 3;
                        game.playerState.turnActive = true;
                    }
                }
            } else if (tick == 562) {
                offsetX = screenWidth / 2;
                offsetY = screenHeight / 3;
            } else if (tick > 562 && tick < 615) {
                if (game.playerState.turnActive) {
                    if (offsetX >= -5 * screenWidth / 48 && offsetY >= 9 * screenHeight / 160) {
                        offsetX -= 3;
                        offsetY--;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("888888888888888888888888");
                    System.out.println("8");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 610;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 614) {
                        offsetX = -5 * screenWidth / 48;
                        offsetY = 9 * screenHeight / 160;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 615) {
                tick = 0;
                offsetX = -5 * screenWidth / 48;
                offsetY = 9 * screenHeight / 160;
            }

            // The idle cycles advance on every route 0 pass, moving or not.
            cycleFrameF();
            cycleFrameG();
            cycleFrameH();
            cycleFrameI();
            cycleFrameJ();
            cycleFrameK();
            cycleFrameL();
        } else if (Anim.sprite.getFrame() == 1 && !DiceOfFortune.GameState.paused && DiceOfFortune.GameState.ready && !DiceOfFortune.GameState.animating && DiceOfFortune.GameState.state == 0 && !DiceOfFortune.GameState.dead) {
            if (tick > 0 && tick < 130) {
                if (game.playerState.turnActive) {
                    // Up and right by 3 px and 1 px per step. Beyond w/8 each step adds another 2
                    // px right and 3 px up, for a total step of 5 px right and 4 px up. After that
                    // leg, the sprite runs straight right until x passes w.
                    if (offsetX <= 9 * screenWidth / 32 && offsetY >= screenHeight / 8) {
                        offsetX += 3;
                        offsetY--;

                        if (offsetX >= screenWidth / 8) {
                            offsetX += 2;
                            offsetY -= 3;
                        }

                        cycleFrameA();
                        sprite.setFrame(frameA);
                    } else if (offsetX <= screenWidth) {
                        offsetX += 3;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("1111111111111111111111111111111111");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameF);

                    if (phaseStep == phaseCount) {
                        tick = 125;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 129) {
                        offsetX = screenWidth;
                        offsetY = screenHeight / 8;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 130 && tick < 260) {
                if (game.playerState.turnActive) {
                    if (offsetX >= 9 * screenWidth / 32 && offsetY >= screenHeight / 8) {
                        offsetX -= 3;
                        cycleFrameB();
                        sprite.setFrame(frameB);
                    } else if (offsetX >= screenWidth / 5) {
                        offsetX -= 3;
                        cycleFrameB();
                        offsetY = screenHeight / 9;
                        sprite.setFrame(frameB);
                    } else if (offsetX >= -3 * screenWidth / 32 && offsetY <= 7 * screenHeight / 24) {
                        offsetX -= 3;
                        offsetY++;
                        cycleFrameB();
                        sprite.setFrame(frameB);
                    }

                    System.out.println("22222222222222222222222222222222222222");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameH);

                    if (phaseStep == phaseCount) {
                        tick = 255;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 259) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = 7 * screenHeight / 24;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 250 && tick < 340) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 9 * screenWidth / 32 && offsetY >= screenHeight / 8) {
                        offsetX += 3;
                        offsetY--;

                        if (offsetX >= screenWidth / 8) {
                            offsetX += 2;
                            offsetY -= 3;
                        }

                        cycleFrameA();
                        sprite.setFrame(frameA);
                    } else if (offsetX <= 5 * screenWidth / 8 && offsetY <= 8 * screenHeight / 9) {
                        offsetX += 3;
                        offsetY += 3;
                        System.out.println("pppppppppppppppppppppppppppppppp");
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("333333333333333333333333333333333333333333333333");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 335;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 339) {
                        offsetX = 8 * screenWidth / 9;
                        offsetY = 5 * screenHeight / 8;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 340 && tick < 400) {
                if (game.playerState.turnActive) {
                    // Once the climb starts, leftWalkStage stays 2, so the leftward walk does not
                    // restart even if offsetX is again at least screenWidth / 4. The next window
                    // and reset set it back to 1.
                    if (offsetX >= screenWidth / 4 && leftWalkStage == 1) {
                        offsetX -= 3;
                        cycleFrameB();
                        sprite.setFrame(frameB);
                    } else if (offsetX <= screenWidth / 3 - screenWidth / 28 && offsetY >= screenHeight / 4) {
                        leftWalkStage = 2;
                        offsetX += 2;
                        offsetY -= 3;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("4444444444444444444444444444444444");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 395;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 399) {
                        offsetX = screenWidth / 3 - screenWidth / 28;
                        offsetY = screenHeight / 2;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 400 && tick < 408) {
                if (game.playerState.turnActive) {
                    if (offsetX >= 9 * screenWidth / 32) {
                        offsetX -= 3;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("55555555555555555555555555555555555555");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 403;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 407) {
                        offsetX = 5 * screenWidth / 16;
                        offsetY = screenHeight;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 408 && tick < 463) {
                if (game.playerState.turnActive) {
                    if (offsetY <= screenHeight) {
                        offsetY += 3;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("6666666666666666666666666666666666666");
                    leftWalkStage = 1;
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 458;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 462) {
                        offsetX = screenWidth / 4;
                        offsetY = screenHeight;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 463) {
                tick = 0;
                offsetX = -3 * screenWidth / 32;
                offsetY = 7 * screenHeight / 24;
            }

            cycleFrameF();
            cycleFrameG();
            cycleFrameH();
            cycleFrameI();
            cycleFrameJ();
            cycleFrameK();
            cycleFrameL();
        } else if (Anim.sprite.getFrame() == 2 && !DiceOfFortune.GameState.paused && DiceOfFortune.GameState.ready && !DiceOfFortune.GameState.animating && DiceOfFortune.GameState.state == 0 && !DiceOfFortune.GameState.dead) {
            // Window 0 to 39 walks right with advanceRightShort until x passes w/8.
            if (tick >= 0 && tick < 40) {
                if (game.playerState.turnActive) {
                    advanceRightShort();
                    System.out.println("11111111111111111111111111111111111111111111");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 35;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 39) {
                        offsetX = 3 * screenWidth / 32;
                        offsetY = 5 * screenHeight / 24;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 40 && tick < 70) {
                if (game.playerState.turnActive) {
                    if (offsetX >= -3 * screenWidth / 32) {
                        offsetX -= 3;
                        walkFrame = walkFrame < 11 ? walkFrame + 1 : 8;
                        sprite.setFrame(walkFrame);
                    }

                    System.out.println("22222222222222222222222222222222222222");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 65;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 69) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = 5 * screenHeight / 12;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick == 70) {
                offsetX = -3 * screenWidth / 32;
                offsetY = 5 * screenHeight / 12;
            } else if (tick > 70 && tick < 92) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 3 * screenWidth / 32) {
                        offsetX += 3;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("3333333333333333333333333333333");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);
                    if (phaseStep == phaseCount) {
                        // This lands tick at 170, inside the 111 to 175 window, so the route
                        // resumes there.
                        tick = 170;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 149) {
                        offsetX = 11 * screenWidth / 16;
                        offsetY = screenHeight / 8;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 92 && tick < 111) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 9 * screenWidth / 32 && offsetY >= screenHeight / 4) {
                        offsetX += 3;
                        offsetY -= 2;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("44444444444444444444444444444444444444444");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        // This also lands tick at 170, in the 111 to 175 window.
                        tick = 170;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 92) {
                        offsetX = 11 * screenWidth / 16;
                        offsetY = screenHeight / 8;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 111 && tick < 175) {
                if (game.playerState.turnActive) {
                    offsetY = screenHeight / 5 + screenHeight / 28;

                    if (offsetX <= 11 * screenWidth / 16) {
                        offsetX += 3;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("5555555555555555555555555555555555555555555555555555");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 170;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 174) {
                        offsetX = 11 * screenWidth / 16;
                        offsetY = screenHeight / 8;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 175 && tick < 185) {
                if (game.playerState.turnActive) {
                    if (offsetY >= screenHeight / 8) {
                        offsetY -= 3;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("6666666666666666666666666666666666666");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 180;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 184) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = 7 * screenHeight / 24;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 185 && tick < 245) {
                if (game.playerState.turnActive) {
                    offsetY = screenHeight / 15;

                    if (offsetX <= screenWidth) {
                        offsetX += 3;
                        cycleFrameA();
                        sprite.setFrame(frameA);
                    }

                    System.out.println("777777777777777777777777777777777777777777777777");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 240;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 244) {
                        offsetX = 27 * screenWidth / 32;
                        offsetY = 5 * screenHeight / 12;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick == 245) {
                offsetX = 27 * screenWidth / 32;
                offsetY = 5 * screenHeight / 12;
            } else if (tick > 245 && tick < 285) {
                if (game.playerState.turnActive) {
                    if (offsetX >= 27 * screenWidth / 32 && offsetY <= 5 * screenHeight / 12) {
                        offsetX -= 3;
                        offsetY += 3;
                        cycleFrameD();
                        sprite.setFrame(frameD);
                    }

                    System.out.println("888888888888888888888888888888888888888888888");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 280;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 284) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = 7 * screenHeight / 24;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 285 && tick < 335) {

                // This diagonal step runs before the turnActive test, so it is applied in every
                // pass of 285 to 334, including during a stop.
                if (offsetX >= 7 * screenWidth / 32 && offsetY <= screenHeight) {
                    offsetX -= 3;
                    offsetY += 3;
                    cycleFrameD();
                    sprite.setFrame(frameD);
                }

                System.out.println("999999999999999999999999999999999999999999");

                if (game.playerState.turnActive) {
                    advanceRightShort();
                    System.out.println("10");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 330;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 334) {
                        offsetX = screenWidth / 2;
                        offsetY = screenHeight;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 335 && tick < 365) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 23 * screenWidth / 32 && offsetY >= 7 * screenHeight / 12) {
                        offsetX += 3;
                        offsetY -= 3;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("11.11.11.11.11.11.11.11.11.11.11.11.11");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        // This lands tick at 395, in the 365 to 400 window, so the snap at 399
                        // comes before the restart.
                        tick = 395;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 364) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = screenHeight / 4;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick >= 365 && tick < 400) {
                if (game.playerState.turnActive) {
                    if (offsetX <= 7 * screenWidth / 8 && offsetY >= 5 * screenHeight / 12) {
                        offsetX += 3;
                        offsetY -= 3;
                        cycleFrameC();
                        sprite.setFrame(frameC);
                    }

                    System.out.println("12.12.12.12.12.12.12.12.12.12.12.12.12.12.12.12");
                } else {
                    game.playerState.turnActive = false;
                    sprite.setFrame(frameL);

                    if (phaseStep == phaseCount) {
                        tick = 395;
                        phaseStep++;
                        DiceOfFortune.GameState.step++;
                    }

                    if (tick == 399) {
                        offsetX = -3 * screenWidth / 32;
                        offsetY = screenHeight / 4;
                        game.playerState.turnActive = true;
                        phaseCount++;
                    }
                }
            } else if (tick > 400) {
                tick = 0;
                offsetX = -3 * screenWidth / 32;
                offsetY = 5 * screenHeight / 24;
            }

            // Route 2 advances the idle cycles on every pass, just as the other routes do.
            cycleFrameF();
            cycleFrameG();
            cycleFrameH();
            cycleFrameI();
            cycleFrameJ();
            cycleFrameK();
            cycleFrameL();
        }
    }

    /**
     * Each helper steps through four cells and wraps. For example, frameA goes from 59 back to 56,
     * and the others wrap the same way at their own bounds.
     */
    private void cycleFrameA() {
        frameA = (frameA < 59) ? frameA + 1 : 56;
    }

    private void cycleFrameB() {
        frameB = (frameB < 27) ? frameB + 1 : 24;
    }

    private void cycleFrameC() {
        frameC = (frameC < 19) ? frameC + 1 : 16;
    }

    private void cycleFrameD() {
        frameD = (frameD < 3) ? frameD + 1 : 0;
    }

    private void cycleFrameE() {
        frameE = (frameE < 51) ? frameE + 1 : 48;
    }

    private void cycleFrameF() {
        frameF = (frameF < 63) ? frameF + 1 : 60;
    }

    private void cycleFrameG() {
        frameG = (frameG < 32) ? frameG + 1 : 29;
    }

    private void cycleFrameH() {
        frameH = (frameH < 23) ? frameH + 1 : 20;
    }

    private void cycleFrameI() {
        frameI = (frameI < 7) ? frameI + 1 : 4;
    }

    private void cycleFrameJ() {
        frameJ = (frameJ < 55) ? frameJ + 1 : 52;
    }

    private void cycleFrameK() {
        frameK = (frameK < 15) ? frameK + 1 : 12;
    }

    private void cycleFrameL() {
        frameL = (frameL < 39) ? frameL + 1 : 36;
    }

}
