/*
 * Stateless singleton that maps each File in the restore chain to its absolute path string for the
 * next step.
 */
package com.valvovex.chameleon;

import java.io.File;
import rx.functions.Func1;

final class FileToPathMapper implements Func1 {

    private static final FileToPathMapper instance = new FileToPathMapper();

    private FileToPathMapper() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object file) {
        return ((File) file).getAbsolutePath();
    }
}
