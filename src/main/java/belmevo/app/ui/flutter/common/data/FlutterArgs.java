/*
 * Plain holder for a route name, its parameters and extra data.
 */
package belmevo.app.ui.flutter.common.data;

public class FlutterArgs {
    public String routeName;
    public String routeParams;
    public Object extra;
}
