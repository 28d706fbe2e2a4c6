/*
 * Measurement repository on top of BaseRepository, which must provide every interface method
 * except post. Post hands the server's reply to the PostMeasurementSpecification body, the
 * measurement's local id and the UpdateMeasurementByLocalIdSpecification constructor to
 * sendAndReplaceLocal.
 */
package com.bribedor.data.measurement;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

import io.reactivex.Completable;

public class MeasurementRepositoryImpl extends BaseRepository<Measurement> implements MeasurementRepository {

  public MeasurementRepositoryImpl(LocalDataSource<Measurement> localDataSource,
                                   RemoteDataSource<Measurement> remoteDataSource,
                                   NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Completable post(Specification specification) {
    // A specification of another type throws ClassCastException when post is called; ignoreElement
    // drops the server's copy, so only completion or the error reaches the caller.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostMeasurementSpecification) specification).getMeasurement().getId(),
      UpdateMeasurementByLocalIdSpecification::new).ignoreElement();
  }
}
