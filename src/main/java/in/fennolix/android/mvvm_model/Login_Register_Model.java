/*
 * Gson fills token and message from the reply. phone and password have setters because the login
 * form writes them, not the server.
 */
package in.fennolix.android.mvvm_model;

/**
 * Answer of login, register1 and reset (token on 200, message on 202); LoginViewModel also keeps
 * the typed phone and password in it.
 */
public class Login_Register_Model {
    private String token;
    private String message;
    private String phone;
    private String password;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
