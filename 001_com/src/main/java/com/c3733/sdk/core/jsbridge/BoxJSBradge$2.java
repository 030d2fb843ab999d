package com.c3733.sdk.core.jsbridge;

class BoxJSBradge$2 implements Runnable {

    private BoxJSBradge bradge;

    BoxJSBradge$2(BoxJSBradge bradge) {
        this.bradge = bradge;
    }

    @Override
    public void run() {
        bradge.jsInterface.close();
    }
}
