/*
 * Runnable that makes an EntranceControl reload its chosen entrance when a config source it
 * listens to fires.
 */
package belmevo.app.commonbusinesslayer.entrance;

class DealsRefreshTask implements Runnable {
    final EntranceControl owner;

    DealsRefreshTask(EntranceControl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        //内容变化，那么重新读取入口
        owner.reload();
    }
}
