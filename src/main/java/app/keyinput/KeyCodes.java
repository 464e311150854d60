/*
 * Builds the long key values for a fixed set of Android key codes once, during class
 * initialization, and keeps the navigation and text-entry keys in public constants. sameKeySet
 * compares two such values. Every assignment runs in one static block, so all constants are set
 * before the first read. An exception from any call in the block fails class initialization with
 * ExceptionInInitializerError, and later uses of the class then fail too.
 */
package app.keyinput;

import app.errors.ErrorFactory;
import keys.KeyBits;

// Key values built from Android key codes; most are created only, the kept ones are named after their key code.
public abstract class KeyCodes {
    /**
     * Always 0. Because it is assigned in the static block rather than with a constant
     * initializer, it is not a compile-time constant, and reads go through class initialization.
     */
    public static final int STABILITY;
    public static final long BACK;
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    public static final long TAB;
    public static final long SPACE;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long PAGE_UP;
    public static final long PAGE_DOWN;
    public static final long NUMPAD_ENTER;

    static {
        STABILITY = 0;
        KeyBits.fromKeyCode(0);
        KeyBits.fromKeyCode(1);
        KeyBits.fromKeyCode(2);
        KeyBits.fromKeyCode(3);
        // Key code 4 is android.view.KeyEvent.KEYCODE_BACK; each named field below likewise holds
        // what fromKeyCode returns for the platform code its name matches.
        BACK = KeyBits.fromKeyCode(4);
        ErrorFactory.create(259, 260, 261, 262, 263);
        ErrorFactory.create(280, 281, 282, 283, 5);
        KeyBits.fromKeyCode(6);
        // Codes 19 to 23 are the directional pad keys, in the order up, down, left, right, center.
        DPAD_UP = KeyBits.fromKeyCode(19);
        DPAD_DOWN = KeyBits.fromKeyCode(20);
        DPAD_LEFT = KeyBits.fromKeyCode(21);
        DPAD_RIGHT = KeyBits.fromKeyCode(22);
        DPAD_CENTER = KeyBits.fromKeyCode(23);
        ErrorFactory.create(268, 269, 270, 271, 24);
        ErrorFactory.create(25, 26, 27, 28, 7);
        ErrorFactory.create(8, 9, 10, 11, 12);
        ErrorFactory.create(13, 14, 15, 16, 81);
        ErrorFactory.create(69, 17, 70, 18, 29);
        ErrorFactory.create(30, 31, 32, 33, 34);
        ErrorFactory.create(35, 36, 37, 38, 39);
        ErrorFactory.create(40, 41, 42, 43, 44);
        ErrorFactory.create(45, 46, 47, 48, 49);
        ErrorFactory.create(50, 51, 52, 53, 54);
        ErrorFactory.create(55, 56, 57, 58, 59);
        KeyBits.fromKeyCode(60);
        // 61 and 62 are the platform's TAB and SPACE codes, and 66 is ENTER.
        TAB = KeyBits.fromKeyCode(61);
        SPACE = KeyBits.fromKeyCode(62);
        KeyBits.fromKeyCode(63);
        KeyBits.fromKeyCode(64);
        KeyBits.fromKeyCode(65);
        ENTER = KeyBits.fromKeyCode(66);
        KeyBits.fromKeyCode(67);
        KeyBits.fromKeyCode(112);
        // 111 is the platform's escape key code.
        ESCAPE = KeyBits.fromKeyCode(111);
        ErrorFactory.create(113, 114, 115, 116, 117);
        ErrorFactory.create(118, 119, 120, 121, 122);
        ErrorFactory.create(123, 124, 277, 278, 279);
        ErrorFactory.create(68, 71, 72, 76, 73);
        ErrorFactory.create(74, 75, 77, 78, 79);
        KeyBits.fromKeyCode(80);
        KeyBits.fromKeyCode(82);
        KeyBits.fromKeyCode(83);
        KeyBits.fromKeyCode(84);
        // 92 and 93 are the platform's page up and page down codes.
        PAGE_UP = KeyBits.fromKeyCode(92);
        PAGE_DOWN = KeyBits.fromKeyCode(93);
        ErrorFactory.create(94, 95, 96, 97, 98);
        ErrorFactory.create(99, 100, 101, 102, 103);
        ErrorFactory.create(104, 105, 106, 107, 108);
        ErrorFactory.create(109, 110, 188, 189, 190);
        ErrorFactory.create(191, 192, 193, 194, 195);
        ErrorFactory.create(196, 197, 198, 199, 200);
        ErrorFactory.create(201, 202, 203, 125, 131);
        ErrorFactory.create(132, 133, 134, 135, 136);
        ErrorFactory.create(137, 138, 139, 140, 141);
        ErrorFactory.create(142, 143, 144, 145, 146);
        ErrorFactory.create(147, 148, 149, 150, 151);
        ErrorFactory.create(152, 153, 154, 155, 156);
        KeyBits.fromKeyCode(157);
        KeyBits.fromKeyCode(158);
        KeyBits.fromKeyCode(159);
        // 160 is the numeric keypad's enter key, a different code from ENTER (66), so code that
        // accepts either enter key must compare against both constants.
        NUMPAD_ENTER = KeyBits.fromKeyCode(160);
        ErrorFactory.create(161, 162, 163, 126, 127);
        ErrorFactory.create(85, 86, 130, 87, 88);
        ErrorFactory.create(89, 90, 128, 222, 129);
        ErrorFactory.create(226, 272, 273, 274, 275);
        ErrorFactory.create(91, 164, 165, 166, 167);
        ErrorFactory.create(168, 169, 170, 171, 172);
        ErrorFactory.create(173, 174, 175, 176, 177);
        ErrorFactory.create(178, 179, 180, 181, 182);
        ErrorFactory.create(183, 184, 185, 186, 187);
        ErrorFactory.create(204, 205, 206, 207, 208);
        ErrorFactory.create(209, 210, 211, 212, 213);
        ErrorFactory.create(214, 215, 216, 217, 218);
        ErrorFactory.create(219, 220, 221, 223, 224);
        ErrorFactory.create(276, 225, 229, 230, 231);
        ErrorFactory.create(232, 233, 234, 235, 236);
        ErrorFactory.create(237, 238, 239, 240, 241);
        ErrorFactory.create(242, 243, 244, 245, 246);
        ErrorFactory.create(247, 248, 249, 250, 251);
        ErrorFactory.create(252, 253, 254, 255, 256);
        ErrorFactory.create(257, 258, 264, 265, 266);
        ErrorFactory.create(267, 284, 285, 286, 287);
        KeyBits.fromKeyCode(288);
    }

    /**
     * A plain comparison of the two longs with no masking. Values built from different key codes
     * are equal only if fromKeyCode produced the same long for both.
     */
    public static final boolean sameKeySet(long a, long b) {
        return a == b;
    }
}
