package app.mad.libs.domain;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f130035;

        private string() {}
    }
}
