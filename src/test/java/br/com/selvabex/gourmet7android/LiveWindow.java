// The app's host for a person: a stand-in for an Android device, played by Robolectric (README, Start).
package br.com.selvabex.gourmet7android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings.Secure;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import gourmetserver.GourmetServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The app's start for a person. Android is the host here, and Robolectric plays it: this starts the
 * restaurant server's stand-in (stubs/) on port 8080 (-Dport=...) and the launcher activity, follows
 * the activities that get started and finished, shows the top one with its dialogs and popups in a
 * window and passes mouse clicks and keys back (Escape is Android's back). As on a device, the top
 * activity has window focus, keys go to the top window that can take focus, and a touch outside a
 * window that is not touch-modal (a suggestion list) reaches the window under it. Closing the window
 * ends it, not the app's last activity finishing: a reply may still start the next one.
 * Kept out of the normal test run by the pom; README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWindow {
    /**
     * Activity controllers in start order with the newest at the head, so peek is the visible
     * activity.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Controllers paused and stopped because another activity was started over them; follow
     * resumes one when it is back on top.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * Carries input from the Swing event thread to the loop thread, where all Android calls are
     * made.
     */
    private final Queue<Runnable> input = new ConcurrentLinkedQueue<>();
    /**
     * Set false by the window's close button and read by the loop on another thread, hence
     * volatile.
     */
    private volatile boolean open = true;
    /**
     * Written by the loop and read by the Swing paint code.
     */
    private volatile BufferedImage frame;
    private JFrame window;
    /**
     * Down time shared by every event of one gesture.
     */
    private long touchDown;
    /**
     * The window root chosen at ACTION_DOWN; moves and the release go to it as well.
     */
    private View touched;
    /**
     * The toast last seen, so a new toast restarts the timer and an old one is not shown again.
     */
    private Object lastToast;
    private long toastUntil;

    @Test
    public void run() throws Exception {
        // Swing needs a display here, so headless mode is switched off before any window is made.
        System.setProperty("java.awt.headless", "false");
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID makes the app's device id the same on every run.
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "tablet-1");
        // Frames wait for the clock, which runs with real time here: otherwise each frame that an
        // animation asks for moves the clock on at once, and a snackbar's timeout ends it unseen.
        ShadowChoreographer.setPaused(true);
        // A local GourmetServer serves the files under stubs on the given port, which the app's
        // settings point at.
        GourmetServer server = new GourmetServer(Integer.getInteger("port", 8080), Paths.get("stubs"), null).start();
        System.out.println("Server stand-in on 127.0.0.1:" + server.getPort() + " (the settings' IP and port)");
        // Waiting for the window makes it exist before the first render calls window.repaint.
        SwingUtilities.invokeAndWait(this::openWindow);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long last = System.currentTimeMillis();
        while (open) {
            // Queued clicks and keys run first, on this thread, before the looper moves on.
            for (Runnable event; (event = input.poll()) != null; ) event.run();
            long now = System.currentTimeMillis();
            // The looper is advanced by the real time since the previous pass, at least 1 ms: a
            // pass taking 35 ms runs everything due within those 35 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            // Activity changes made by the tasks just run are applied before drawing, so each
            // frame shows the current top activity.
            follow();
            if (!stack.isEmpty()) render();
            // About 20 ms between passes keeps redraws near fifty a second.
            Thread.sleep(20);
        }
        // Stopped only after the loop ends, because a reply may still be arriving while any
        // activity is open.
        server.stop();
        SwingUtilities.invokeLater(window::dispose);
    }

    private void openWindow() {
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (frame != null) g.drawImage(frame, 0, 0, null);
            }
        };
        // 400×700 pixels matches the test's w400dp-h700dp-mdpi qualifiers, at one pixel per dp, so
        // panel coordinates are screen coordinates.
        panel.setPreferredSize(new Dimension(400, 700));
        panel.setBackground(Color.WHITE);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mousePressed(java.awt.event.MouseEvent e) {
                // Mouse events are only queued here; touch runs later on the loop thread.
                input.add(() -> touch(MotionEvent.ACTION_DOWN, e.getX(), e.getY()));
            }

            @Override
            public void mouseDragged(java.awt.event.MouseEvent e) {
                input.add(() -> touch(MotionEvent.ACTION_MOVE, e.getX(), e.getY()));
            }

            @Override
            public void mouseReleased(java.awt.event.MouseEvent e) {
                input.add(() -> touch(MotionEvent.ACTION_UP, e.getX(), e.getY()));
            }
        };
        panel.addMouseListener(mouse);
        panel.addMouseMotionListener(mouse);
        window = new JFrame("AFA Gourmet 7");
        window.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Escape becomes back and Enter becomes Enter; other keys arrive as typed
                // characters.
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) input.add(() -> key(KeyEvent.KEYCODE_BACK));
                else if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) input.add(() -> key(KeyEvent.KEYCODE_ENTER));
            }

            @Override
            public void keyTyped(java.awt.event.KeyEvent e) {
                char c = e.getKeyChar();
                // Backspace and printable characters are passed on; 127, the delete character, and
                // other control characters are dropped.
                if (c == '\b' || (c >= ' ' && c != 127)) input.add(() -> type(c));
            }
        });
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent e) {
                // Ending the loop is left to run, which stops the server and then disposes the
                // window.
                open = false;
            }
        });
        // Closing only clears open, so run still stops the server before the window goes away.
        window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        window.add(panel);
        window.pack();
        window.setVisible(true);
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // stopped.add fails for an activity already stopped, which keeps it from being paused and
        // stopped twice.
        if (!stack.isEmpty() && stopped.add(stack.peek())) {
            // Focus is dropped before pausing, in the order a device uses.
            if (stack.peek().get().hasWindowFocus()) stack.peek().windowFocusChanged(false);
            stack.peek().pause().stop();
        }
        // The activity class comes from the intent's component name, so an intent without an
        // explicit component cannot be started here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the new activity through create, start, resume and visible before it becomes
        // the top of the stack.
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Starts what the app started, destroys what it finished, resumes the activity that shows again
     * and gives it window focus once its window is laid out.
     */
    private void follow() throws ClassNotFoundException {
        // Every pending started intent is drained, so two activities started in one pass stack in
        // order.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            start(next);
        }
        // A copy is iterated because finished controllers are removed from the stack inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            if (controller.get().isFinishing()) {
                // An activity already stopped under another goes straight to destroy; one still
                // running is paused and stopped first.
                if (!stopped.remove(controller)) controller.pause().stop();
                controller.destroy();
                stack.remove(controller);
            }
        }
        // A stopped activity that is top again is restarted and resumed.
        if (!stack.isEmpty() && stopped.remove(stack.peek())) stack.peek().restart().resume();
        if (!stack.isEmpty() && !stack.peek().get().hasWindowFocus()
                && stack.peek().get().getWindow().getDecorView().getViewRootImpl() != null) {
            stack.peek().windowFocusChanged(true);
        }
    }

    /** The root views of the top activity's window and the windows over it, lowest first. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        View decor = stack.peek().get().getWindow().getDecorView();
        windows.add(decor);
        try {
            // WindowManagerGlobal's private mViews list holds every window root in the order they
            // were added, so later entries lie above earlier ones.
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()))) {
                boolean activityWindow = false;
                for (ActivityController<? extends Activity> controller : stack) {
                    activityWindow |= controller.get().getWindow().getDecorView() == root;
                }
                // Activity windows are dropped, the top one having been added first, together with
                // roots not shown or not yet laid out.
                if (!activityWindow && root.isShown() && root.getWidth() > 0) windows.add(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return windows;
    }

    private static int flags(View root) {
        // Every root here has window layout params, which carry the dim, focus and touch flags.
        return ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
    }

    private static Rect place(View root, int width, int height) {
        Rect rect = new Rect();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
        // A 300×200 window with center gravity in a 400×700 screen lands at left 50, top 250,
        // offset further by params.x and params.y.
        Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, width, height), params.x, params.y, rect);
        return rect;
    }

    private void render() {
        View decor = stack.peek().get().getWindow().getDecorView();
        int width = decor.getWidth(), height = decor.getHeight();
        // Nothing is drawn until the activity window has a size.
        if (width == 0 || height == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : windows()) {
            Rect at = place(root, width, height);
            if (root != decor && (flags(root) & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The colour is painted over everything drawn so far, before the window with the
                // flag, so only the windows below it look dimmed.
                canvas.drawColor(0x88000000);
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        int[] pixels = new int[width * height];
        // The pixels are copied from Android's bitmap into a Swing image of the same size.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Object toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            // A toast stays on screen for 3 s from when it was first seen.
            toastUntil = System.currentTimeMillis() + 3000;
        }
        if (toast != null && System.currentTimeMillis() < toastUntil) {
            Graphics g = image.getGraphics();
            g.setColor(new Color(50, 50, 50));
            g.fillRect(10, height - 70, width - 20, 40);
            g.setColor(Color.WHITE);
            g.drawString(ShadowToast.getTextOfLatestToast(), 20, height - 45);
            g.dispose();
        }
        // The finished image is published, then Swing is asked to repaint from it.
        frame = image;
        window.repaint();
    }

    private View topWindow() {
        if (stack.isEmpty()) return null;
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** The top window that can take focus, which keys go to; a suggestion list can't. */
    private View focusWindow() {
        if (stack.isEmpty()) return null;
        List<View> windows = windows();
        // The loop stops above index 0, so the activity window is the answer when no other window
        // can take focus.
        for (int i = windows.size() - 1; i > 0; i--) {
            if ((flags(windows.get(i)) & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return windows.get(i);
        }
        return windows.get(0);
    }

    /** A gesture goes to the window chosen at its down: the top one under it, or a touch-modal one. */
    private void touch(int action, int x, int y) {
        if (stack.isEmpty()) return;
        if (action == MotionEvent.ACTION_DOWN) {
            touchDown = SystemClock.uptimeMillis();
            touched = null;
            List<View> windows = windows();
            // Windows are tried from the top down; the first one accepted gets the whole gesture.
            for (int i = windows.size() - 1; i >= 0 && touched == null; i--) {
                View root = windows.get(i);
                int flags = flags(root);
                // The activity window always accepts. Any other window accepts a touch inside its
                // bounds, or any touch at all when both its not-touch-modal and not-focusable
                // flags are clear, as a dialog's are.
                if (i == 0 || at(root).contains(x, y) || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                    touched = root;
                } else if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                    // A window that watches outside touches is told about a touch outside it and
                    // then passed over.
                    send(root, MotionEvent.ACTION_OUTSIDE, x, y);
                }
            }
        }
        // Moves or releases with no preceding down find touched null and are ignored.
        if (touched != null) send(touched, action, x, y);
    }

    private Rect at(View root) {
        View decor = stack.peek().get().getWindow().getDecorView();
        return place(root, decor.getWidth(), decor.getHeight());
    }

    private void send(View root, int action, int x, int y) {
        Rect at = at(root);
        // Coordinates are turned into the root's own space: a press at 200,300 on a window placed
        // at 50,250 arrives at 150,50.
        MotionEvent event = MotionEvent.obtain(touchDown, SystemClock.uptimeMillis(), action, x - at.left, y - at.top, 0);
        root.dispatchTouchEvent(event);
        // The event goes back to Android's pool after dispatch.
        event.recycle();
    }

    private void key(int code) {
        // Back goes to the topmost window, focusable or not; other keys go to the window that
        // holds focus.
        View root = code == KeyEvent.KEYCODE_BACK ? topWindow() : focusWindow();
        if (root == null) return;
        if (code == KeyEvent.KEYCODE_BACK && root == stack.peek().get().getWindow().getDecorView()) {
            // The activity's own back handling runs, as on a device, rather than a raw key event.
            stack.peek().get().onBackPressed();
            return;
        }
        // A dialog or popup gets the full key press, down then up.
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    private void type(char c) {
        View window = focusWindow();
        View focus = window == null ? null : window.findFocus();
        // Characters are typed only into an EditText that has focus.
        if (!(focus instanceof EditText)) return;
        EditText text = (EditText) focus;
        // The selection ends are put in order and clamped at 0, because a field with no selection
        // reports -1.
        int start = Math.max(0, Math.min(text.getSelectionStart(), text.getSelectionEnd()));
        int end = Math.max(0, Math.max(text.getSelectionStart(), text.getSelectionEnd()));
        if (c == '\b') {
            // With "abc" and the cursor at 2, backspace deletes the range 1 to 2 and leaves "ac";
            // a selection is deleted whole.
            if (start == end && start > 0) text.getText().delete(start - 1, start);
            else if (start != end) text.getText().delete(start, end);
        } else {
            // A typed character replaces the selection, or is inserted at the cursor when nothing
            // is selected.
            text.getText().replace(start, end, String.valueOf(c));
        }
    }
}
