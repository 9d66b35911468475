// Stand-in for Facebook Login's activity-result callback of a LoginManager (minified m_2).
package com.facebook.login;

import com.facebook.internal.CallbackManagerImpl;

public final class m_2 implements CallbackManagerImpl.Callback {
    public final LoginManager loginManager;

    public m_2(LoginManager loginManager) {
        this.loginManager = loginManager;
    }
}
