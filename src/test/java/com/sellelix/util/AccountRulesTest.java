/*
 * Follows UserCache's login state through four stages: nothing cached, a user without a token, a
 * token added with refreshToken, and removal. Then it checks VerifyUtil.isMobile against one valid
 * number and four numbers that each break a single rule.
 */
package com.sellelix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sellelix.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserCache's login state and VerifyUtil's mobile check. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void loginStateFollowsTheCachedToken() {
        // Before anything is cached: not logged in, an id of 0 and a null id string.
        assertFalse(UserCache.isLogin());
        assertEquals(0, UserCache.getId());
        assertNull(UserCache.getIdStr());

        User user = new User();
        user.setId(12);
        UserCache.put(user);
        assertFalse("a user without a token is not logged in", UserCache.isLogin());

        // refreshToken adds the token to the user already cached, which keeps id 12 and is enough
        // for isLogin.
        UserCache.refreshToken("t0k");
        assertTrue(UserCache.isLogin());
        assertEquals("12", UserCache.getIdStr());
        assertEquals("t0k", UserCache.getToken());

        UserCache.remove();
        assertFalse(UserCache.isLogin());
    }

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        // Rejected in turn: empty, ten digits, a first digit of 2, and a letter in the last place.
        assertFalse(VerifyUtil.isMobile(""));
        assertFalse(VerifyUtil.isMobile("1380013800"));
        assertFalse(VerifyUtil.isMobile("23800138000"));
        assertFalse(VerifyUtil.isMobile("1380013800a"));
        assertTrue(VerifyUtil.isMobile("13800138000"));
    }
}
