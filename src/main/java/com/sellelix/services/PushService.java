/*
 * Subclasses JPush's JCommonService without adding any behavior, giving the app its own service
 * class.
 */
package com.sellelix.services;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
