/* Stand-in for the native ffmpeg library "videokit" (not available here): Videokit.run(String[])
 * runs Debian's ffmpeg from PATH with the given argv and returns true when it exits 0. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/wait.h>

JNIEXPORT jboolean JNICALL Java_com_dorsalia_ffmpeg_Videokit_run(JNIEnv *env, jobject self, jobjectArray args) {
    jsize n = (*env)->GetArrayLength(env, args);
    char **argv = calloc(n + 3, sizeof(char *));
    int k = 0;
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, args, i);
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        argv[k++] = strdup(c);
        (*env)->ReleaseStringUTFChars(env, s, c);
        if (i == 0) { argv[k++] = "-nostdin"; argv[k++] = "-hide_banner"; } /* never wait on a terminal */
    }
    pid_t pid = fork();
    if (pid == 0) {
        dup2(2, 1);
        execvp("ffmpeg", argv);
        _exit(127);
    }
    int status = 0;
    waitpid(pid, &status, 0);
    return WIFEXITED(status) && WEXITSTATUS(status) == 0;
}
