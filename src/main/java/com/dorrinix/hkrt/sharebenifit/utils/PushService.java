/*
 * Empty subclass of JPush's JCommonService; all behaviour comes from that base.
 */
package com.dorrinix.hkrt.sharebenifit.utils;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
