package com.valvovex.chameleon;

import java.io.File;

final class FileToPathMapper implements c.c.f {

    private static final FileToPathMapper instance = new FileToPathMapper();

    private FileToPathMapper() { }

    public static c.c.f getInstance() {
        return instance;
    }

    @Override
    public Object call(Object file) {
        return ((File) file).getAbsolutePath();
    }
}
