/*
 * Adapts RealmRepository.copyModel to the ListMapper converter interface so copyList can turn each
 * element of a result list into a detached copy.
 */
package belmevo.app.fundamental.Tools.realm;

import io.realm.RealmObject;

import belmevo.app.fundamental.Tools.ListMapper;

class ModelConverter implements ListMapper.Converter
{
    final RealmRepository repository;

    ModelConverter(RealmRepository repository) {
        this.repository = repository;
    }

    public RealmObject convert(RealmObject o) {
        return repository.copyModel(o);
    }

    @Override
    public Object convert(Object o) {
        // ListMapper passes Object, so elements must be RealmObjects; a failed copy puts null in
        // the output.
        return convert((RealmObject) o);
    }
}
