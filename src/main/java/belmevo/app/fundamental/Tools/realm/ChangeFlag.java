/*
 * Holds an integer code describing one kind of repository data change.
 */
package belmevo.app.fundamental.Tools.realm;

public class ChangeFlag {
    private final int flag;
    ChangeFlag(int flag){
        this.flag=flag;
    }
}
