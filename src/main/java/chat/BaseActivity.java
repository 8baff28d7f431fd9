package chat;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {}
