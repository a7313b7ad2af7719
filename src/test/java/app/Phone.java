/*
 * Test helper that boots the MIDlet in a headless emulator, waits for a given screen type to
 * become current, and reads or writes private fields by reflection.
 */
package app;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// starts the MIDlet the way the phone does and waits for its screens
final class Phone {

	static StartMidlet start() throws Exception {
		// The system class loader loads the MIDlet's classes, so the cast below and the tests'
		// static fields refer to the same classes the running MIDlet uses.
		Headless.main(new String[] { "--appclassloader", "system", "app.StartMidlet" });
		StartMidlet midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
		// Returns only after the title screen is current, so tests start from a known screen.
		current(midlet, MainScreen.class);
		return midlet;
	}

	static Displayable current(StartMidlet midlet, Class type) throws Exception {
		// Polls up to 100 times, 50 ms apart, so a screen change has about five seconds to happen.
		for (int i = 0; i < 100; i++) {
			Displayable current = Display.getDisplay(midlet).getCurrent();
			if (type.isInstance(current)) {
				return current;
			}
			Thread.sleep(50);
		}
		fail(type.getSimpleName() + " is not shown");
		// fail throws, so this return is only there to satisfy the compiler.
		return null;
	}

	static Object get(Object owner, String name) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, value);
	}
}
