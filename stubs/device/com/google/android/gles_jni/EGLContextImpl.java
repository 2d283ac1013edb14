/*
 * Stand-in for the phone's EGL context (stubs/device): its GL answers glGetString as an
 * OpenGL ES 2.0 device and does nothing else; drawing goes through GLES20, which draws nothing here.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
                if (method.getName().equals("glGetString")) {
                    return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
                }
                Class<?> type = method.getReturnType();
                return type == boolean.class ? false : type == int.class ? 0 : null;
            });

    /** EGL10 makes its EGL_NO_CONTEXT with this. */
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return gl;
    }
}
