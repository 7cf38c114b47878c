package com.sohu.focus.live.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.live.chat.logic.LikeFrequencyControl;

import org.junit.Test;

/** The room's likes: at most five go out in a second; the hearts beyond them are not sent. */
public class LikeFrequencyControlTest {

    @Test
    public void sixthLikeInASecondIsHeldBack() {
        LikeFrequencyControl control = new LikeFrequencyControl();
        control.init(5, 1);
        for (int i = 0; i < 5; i++) {
            assertTrue(control.canLike());
        }
        assertFalse(control.canLike());
    }
}
