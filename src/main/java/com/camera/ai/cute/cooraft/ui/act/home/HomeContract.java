/*
 * Declares the home screen roles: Model fetches privileges, VIP info, image-generation progress
 * for a task id, and a token refresh; Persenter starts those requests and relays results; View
 * receives them. The presenter does not pass on the String taken by the privileges and VIP
 * requests, and token refresh has no response method.
 */
package com.camera.ai.cute.cooraft.ui.act.home;

import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

public interface HomeContract {
  interface View extends BaseInterface {
    void handlerResultPrivileges(boolean result, String message, PrivilegesResult data);
    void handlerResultVipInfo(boolean result, String message, VipResult data);
    void handlerResultGenImgProgress(boolean result, String message, TaskProgressResult data);
  }

  interface Persenter extends BaseInterface {
    void requestPrivileges(String data);
    void responseResultPrivileges(boolean result, String message, PrivilegesResult data);
    void requestVipInfo(String data);
    void responseResultVipInfo(boolean result, String message, VipResult data);
    void requestGenImgProgress(String data);
    void responseResultGenImgProgress(boolean result, String message, TaskProgressResult data);
    void requestRefreshToken(String data);
  }

  interface Model {
    void excutePrivileges();
    void excutVipInfo();
    void excuteGenImgProgress(String task_id);
    void excuteRefreshToken(String refresh_token);
  }
}
