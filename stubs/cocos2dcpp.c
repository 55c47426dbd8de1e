/* Stand-in for the game's native library: shows the game's tip for a paid purchase. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_soldaria_guess_mi_JniTestHelper_setPackageName(JNIEnv *env, jclass cls, jint type) {
    jmethodID tip = (*env)->GetStaticMethodID(env, cls, "showTipDialog", "(ILjava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, cls, tip, type, (*env)->NewStringUTF(env, "paid"));
}
